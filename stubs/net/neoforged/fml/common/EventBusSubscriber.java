// Stand-in for NeoForge 21.1 (not its code): marks a class whose static listeners the loader
// registers on the mod bus or the game bus, on the sides named.
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
	Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };

	Bus bus() default Bus.GAME;

	enum Bus {
		GAME, MOD
	}
}
