// Stand-in for Fabric Loader: applies fabric.mod.json's mixin configs through Mixin (bootstrapped once per JVM)
// to the classes it loads, then starts the server stand-in.
package net.fabricmc.loader;

import java.io.*;
import java.net.URL;
import java.util.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public final class Loader extends ClassLoader {
    private static Loader loader;
    private static IConsumer<Phase> phaseConsumer;
    private static IMixinTransformerFactory transformerFactory;
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private final IMixinTransformer transformer = transformerFactory.createTransformer();

    private Loader() {
        super(Loader.class.getClassLoader());
    }

    public static synchronized void main(String[] args) throws Exception {
        if (loader == null) {
            MixinBootstrap.init();
            try (Reader reader = new InputStreamReader(Loader.class.getResourceAsStream("/fabric.mod.json"))) {
                for (JsonElement config : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("mixins")) {
                    Mixins.addConfiguration(config.getAsString());
                }
            }
            phaseConsumer.accept(Phase.DEFAULT);
            loader = new Loader();
        }
        loader.loadClass("net.minecraft.server.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.matches("(net\\.minecraft|vectorwing|dev\\.pota)\\..*") || findLoadedClass(name) != null) {
            return super.loadClass(name, resolve);
        }
        byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
        return defineClass(name, bytes, 0, bytes.length);
    }

    static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = Loader.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return Objects.requireNonNull(in).readAllBytes();
        } catch (IOException | NullPointerException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    // Mixin's service and global property service.
    public static final class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
        private record Key(String name) implements IPropertyKey {
        }

        public void wire(Phase phase, IConsumer<Phase> consumer) {
            super.wire(phase, consumer);
            phaseConsumer = consumer;
        }

        public void offer(IMixinInternal internal) {
            super.offer(internal);
            if (internal instanceof IMixinTransformerFactory factory) {
                transformerFactory = factory;
            }
        }

        protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
        public String getName() { return "Loader"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return Loader.class.getClassLoader().getResourceAsStream(name); }
        public URL[] getClassPath() { return new URL[0]; }
        public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
        public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
        public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, Loader.class.getClassLoader()); }
        public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }

        /**
         * The transform flag is ignored here, and the node is always read from the untransformed
         * class file. Mixin's bytecode-provider contract, by contrast, asks for transformers to
         * run when the flag is true.
         */
        public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException {
            ClassNode node = new ClassNode();
            new ClassReader(bytes(name)).accept(node, readerFlags);
            return node;
        }

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
        public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(PROPERTIES.get(key), defaultValue); }
    }
}
