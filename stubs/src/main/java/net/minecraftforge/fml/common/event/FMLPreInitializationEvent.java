// Stand-in for Forge's event of this name.
package net.minecraftforge.fml.common.event;

/** 预初始化事件。 */
public class FMLPreInitializationEvent {}
