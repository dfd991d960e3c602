// Stand-in for the Minecraft 1.12.2 client's class of this name: nothing of it is called.
package net.minecraft.client.renderer.texture;

/** 纹理管理器。 */
public class TextureManager {}
