// Stand-in for the Minecraft 1.12.2 client's class of this name: nothing of it is called.
package net.minecraft.client.renderer.vertex;

/** 顶点格式。 */
public class VertexFormat {}
