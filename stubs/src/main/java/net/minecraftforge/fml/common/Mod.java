// Stand-in for Forge's annotation of this name: the members that the mod uses.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** 标记模组主类。 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String modid();
    String name();
    String version();
    String acceptedMinecraftVersions();

    /** 标记接收初始化事件的方法。 */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler {}
}
