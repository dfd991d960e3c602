// Stand-in for the launchwrapper's interface of this name.
package net.minecraft.launchwrapper;

/** 类字节码转换器。 */
public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
