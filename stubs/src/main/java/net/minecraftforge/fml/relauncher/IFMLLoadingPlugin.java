// Stand-in for Forge's interface of this name: the members that a loading plugin implements.
package net.minecraftforge.fml.relauncher;

import java.util.Map;

/** 核心模组加载插件。 */
public interface IFMLLoadingPlugin {
    String[] getASMTransformerClass();
    String getModContainerClass();
    String getSetupClass();
    void injectData(Map<String, Object> data);
    String getAccessTransformerClass();
}
