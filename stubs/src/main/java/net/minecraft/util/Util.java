// Stand-in for the Minecraft 1.12.2 client's class of this name.
package net.minecraft.util;

import java.util.Locale;

/** 杂项工具。 */
public class Util {
    /** 按 os.name 属性判断操作系统。 */
    public static EnumOS func_110647_a() {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        if (os.contains("mac")) {
            return EnumOS.OSX;
        }
        if (os.contains("win")) {
            return EnumOS.WINDOWS;
        }
        return os.contains("linux") || os.contains("unix") ? EnumOS.LINUX : EnumOS.UNKNOWN;
    }

    /** 操作系统。 */
    public enum EnumOS { LINUX, WINDOWS, OSX, UNKNOWN }
}
