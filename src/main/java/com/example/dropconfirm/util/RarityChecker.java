package com.example.dropconfirm.util;

import com.example.dropconfirm.DropConfirmConfig;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;

/**
 * Decides whether an ItemStack is "rare" enough to warrant a confirmation prompt.
 *
 * Checks in order:
 *   1. User-configured extras          → always confirm
 *   2. Enchanted  (glint)              → always confirm
 *   3. Enchanted book                  → always confirm
 *   4. Named      (custom name via anvil) → always confirm
 *   5. Netherite tier                  → always confirm
 *   6. Vanilla Rarity.RARE / EPIC      → always confirm
 *   7. Curated extremely-rare list     → always confirm
 */
public final class RarityChecker {

    private RarityChecker() {}

    public static boolean isRare(ItemStack stack) {
        // An empty stack is never rare, so an empty hand or empty slot cannot start a
        // confirmation.
        if (stack.m_41619_()) return false;

        // 1. User-configured extras — always confirm
        ResourceLocation id = Registry.f_122827_.m_7981_(stack.m_41720_());
        // The id is compared as a namespace:path string against the configured entries, so an
        // extra entry must use that exact form.
        if (id != null && DropConfirmConfig.getExtraItemIds().contains(id.toString())) return true;

        // 2. Enchanted items always prompt
        if (stack.m_41793_()) return true;

        // 3. Enchanted books always prompt
        if (stack.m_150930_(Items.f_42690_)) return true;

        // 4. Named items always prompt
        if (stack.m_41788_()) return true;

        // 5. Netherite tier tools, and any vanilla item whose id starts with "netherite_"
        if (stack.m_41720_() instanceof TieredItem ti && ti.m_43314_() == Tiers.NETHERITE) return true;
        // Also catches netherite armour, ingots, scrap and blocks, which are not TieredItems; this
        // applies only to the minecraft namespace.
        if (id != null && "minecraft".equals(id.m_135827_()) && id.m_135815_().startsWith("netherite_")) return true;

        // 6. Vanilla RARE / EPIC
        Rarity r = stack.m_41791_();
        // Items with COMMON or UNCOMMON rarity still reach the curated list below.
        if (r == Rarity.RARE || r == Rarity.EPIC) return true;

        // 7. Curated "extremely rare" list
        return isCurated(id);
    }

    /**
     * Matches ids only by name, so items from other namespaces never match even when they share a
     * path.
     */
    private static boolean isCurated(ResourceLocation id) {
        if (id == null) return false;
        if (!"minecraft".equals(id.m_135827_())) return false;

        return switch (id.m_135815_()) {
            // ── Mythical / boss drops ─────────────────────────────────────
            case "dragon_egg",
                 "nether_star",
                 "trident",
                 "mace",
                 "totem_of_undying",
                 "heart_of_the_sea",
                 "nautilus_shell",
                 "beacon",
                 "shulker_shell" -> true;

            // ── Rare skulls ───────────────────────────────────────────────
            case "wither_skeleton_skull",
                 "zombie_head",
                 "creeper_head",
                 "skeleton_skull",
                 "player_head",
                 "piglin_head" -> true;

            // ── Rare crafting / nether materials ─────────────────────────
            case "ancient_debris",
                 "echo_shard",
                 "disc_fragment_5",
                 "music_disc_pigstep",
                 "music_disc_otherside",
                 "music_disc_relic" -> true;

            // ── Smithing templates (armour trims + upgrade) ───────────────
            case "silence_armor_trim_smithing_template",
                 "ward_armor_trim_smithing_template",
                 "tide_armor_trim_smithing_template",
                 "wayfinder_armor_trim_smithing_template",
                 "raiser_armor_trim_smithing_template",
                 "shaper_armor_trim_smithing_template",
                 "host_armor_trim_smithing_template",
                 "flow_armor_trim_smithing_template",
                 "bolt_armor_trim_smithing_template",
                 "spire_armor_trim_smithing_template",
                 "snout_armor_trim_smithing_template",
                 "rib_armor_trim_smithing_template",
                 "eye_armor_trim_smithing_template",
                 "vex_armor_trim_smithing_template",
                 "netherite_upgrade_smithing_template" -> true;

            // Every vanilla id not listed here, including other music discs and armour trim
            // templates, does not prompt through this list.
            default -> false;
        };
    }
}
