// Stand-in for the launchwrapper's class loader of this name.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * 客户端类加载器。
 * <p>
 * 自行定义模组与客户端的类，并让其字节码依次经过已注册的转换器；与宿主共享的类交由父加载器。
 */
public class LaunchClassLoader extends URLClassLoader {
    /** Shared with the host: the JDK, the libraries, the launchwrapper and Forge's interfaces, annotations and events. */
    private static final String[] SHARED = {"java", "jdk.", "sun.", "org.", "net.minecraft.launchwrapper.",
            "net.minecraftforge.fml.common.", "net.minecraftforge.fml.relauncher."};

    private final List<IClassTransformer> transformers = new ArrayList<>();

    public LaunchClassLoader(URL[] sources) {
        super(sources, LaunchClassLoader.class.getClassLoader());
    }

    public void registerTransformer(String transformerClassName) throws ReflectiveOperationException {
        transformers.add((IClassTransformer) loadClass(transformerClassName).newInstance());
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // launchwrapper's loader decides delegation by exclusion lists that callers extend with
        // addClassLoaderExclusion; this stub uses only the fixed SHARED prefixes.
        for (String prefix : SHARED) {
            if (name.startsWith(prefix)) {
                return super.loadClass(name, resolve);
            }
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            return loaded != null ? loaded : findClass(name);
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int read; (read = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, read);
            }
            byte[] bytes = out.toByteArray();
            for (IClassTransformer transformer : transformers) {
                // The same name goes in as both the untransformed and the transformed name.
                // launchwrapper's loader maps it through a registered rename transformer, so the
                // two can differ there.
                bytes = transformer.transform(name, name, bytes);
            }
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
