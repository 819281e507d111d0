package local.emijeistyle;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;

/**
 * Applies a subtle, colour-neutral EMI panel finish after EMI has laid out a
 * recipe, then uses that same frame to centre displays with different sides.
 */
@Mod(value = "emi_jei_style", dist = Dist.CLIENT)
public final class EmiJeiStyle {}
