/*
 * A Forge mod entry point: its init handler sets the game window title and then applies the window
 * icon, while preInit does nothing.
 */
package com.lanrivo.clientmod;

import com.lanrivo.clientmod.core.WindowIcon;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.lwjgl.opengl.Display;

/**
 * 客户端主模块入口。
 * <p>
 * 负责设置客户端窗口标题与窗口图标。
 */
@Mod(modid = ClientMain.MODID, name = ClientMain.NAME,
        version = ClientMain.VERSION,
        acceptedMinecraftVersions = "[1.12.2]")
public class ClientMain {

    /** 模组唯一标识，即 <code>@Mod(modid = "hytclientmod")</code>。 */
    public static final String MODID   = "hytclientmod";
    /** 模组显示名称。 */
    public static final String NAME    = "HYTClientMod";
    /** 模组版本号。 */
    public static final String VERSION = "1.0";



    /** 预初始化阶段，无操作。 */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
    }

    /**
     * 初始化阶段。
     * <p>
     * 设置窗口标题并应用窗口图标。
     */
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // The title is a fixed string and is not built from NAME or VERSION.
        Display.setTitle("我的世界 花雨庭中国版");
        // Icon read errors are caught inside apply, and macOS is skipped there, so these errors
        // never leave init.
        WindowIcon.apply();
    }
}
