/*
 * premain has to run as the agent before construct. From the key = "value" lines of every
 * neoforge.mods.toml, it records each [[mods]] modId and registers each [[mixins]] config. It then
 * enters Mixin's default phase and transforms classes from non-bootstrap loaders. construct needs
 * a recorded id and CLIENT.
 */
package net.neoforged.fml;

import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.regex.*;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Stand-in for NeoForge's loader, as a Java agent: Mixin applies the configs that each
 * neoforge.mods.toml names to every class that loads.
 */
public final class ModLoader {
	private static final Pattern ENTRY = Pattern.compile("\\s*(\\w+)\\s*=\\s*\"([^\"]*)\"\\s*");
	private static final Set<String> MOD_IDS = new HashSet<>();

	public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
		System.setProperty("mixin.service", ModMixinService.class.getName());
		MixinBootstrap.init();
		for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
			String table = "";
			for (String line : new String(toml.openStream().readAllBytes()).split("\n")) {
				Matcher entry = ENTRY.matcher(line);
				if (line.startsWith("[")) table = line.trim();
				if (!entry.matches()) continue;
				if (table.equals("[[mods]]") && entry.group(1).equals("modId")) MOD_IDS.add(entry.group(2));
				if (table.equals("[[mixins]]") && entry.group(1).equals("config")) Mixins.addConfiguration(entry.group(2));
			}
		}
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = ((ModMixinService) MixinService.getService()).createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
				String className = name.replace('/', '.');
				return loader == null ? null : transformer.transformClassBytes(className, className, bytes);
			}
		});
	}

	/** Constructs a client mod that a neoforge.mods.toml names. */
	public static Object construct(String className) throws ReflectiveOperationException {
		Class<?> type = Class.forName(className);
		Mod mod = type.getAnnotation(Mod.class);
		if (mod == null || !MOD_IDS.contains(mod.value()) || !Arrays.asList(mod.dist()).contains(Dist.CLIENT)) {
			throw new IllegalStateException(className + " is no client mod of a neoforge.mods.toml");
		}
		return type.getConstructor().newInstance();
	}
}
