/*
 * Acts as a core mod entry point that names a single bytecode transformer, HytSplashTransformer.
 * It returns null for the mod container, setup class and access transformer, and ignores the data
 * the loader injects.
 */
package com.lanrivo.clientmod.asm;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/**
 * 核心模组加载插件。
 * <p>
 * 由 jar 清单中的 {@code FMLCorePlugin} 指定，向客户端提供 {@link HytSplashTransformer}。
 */
public class HytLoadingPlugin implements IFMLLoadingPlugin {

    @Override
    public String[] getASMTransformerClass() {
        return new String[]{HytSplashTransformer.class.getName()};
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }
}
