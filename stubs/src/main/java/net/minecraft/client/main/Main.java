package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.Gson;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

// Stand-in for the game client: loads the mod as Forge does, then runs one typed command a line.
public final class Main {
    private static final List<Method> SUBSCRIBERS = new ArrayList<>();
    private static AbstractContainerScreen<AbstractContainerMenu> screen;

    /**
     * Reads typed commands from standard input, whereas Minecraft's Main parses launch options and
     * starts the game.
     */
    public static void main(String[] args) throws Exception {
        load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) run(line);
    }

    public static void load() throws Exception {
        URI modsToml = ClassLoader.getSystemResource("META-INF/mods.toml").toURI();
        if (modsToml.getScheme().equals("jar")) FileSystems.newFileSystem(modsToml, Map.of());
        Path root = Path.of(modsToml).getParent().getParent();
        Config mods = TomlFormat.instance().createParser().parse(Files.readString(Path.of(modsToml)));
        String modId = mods.<List<Config>>get("mods").get(0).get("modId");

        List<Class<?>> annotated = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(a -> a.desc.startsWith("Lnet/minecraftforge/fml/common/Mod")))
                    annotated.add(Class.forName(node.name.replace('/', '.')));
            }
        }
        for (Class<?> type : annotated)
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) type.getConstructor().newInstance();
        // Subscriber classes are taken whatever their dist or bus, unlike Forge, which registers
        // them only for the dist and bus the annotation names.
        for (Class<?> type : annotated)
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
                for (Method method : type.getMethods()) if (method.isAnnotationPresent(SubscribeEvent.class)) SUBSCRIBERS.add(method);

        for (var config : ModLoadingContext.get().configs.entrySet())
            ((ForgeConfigSpec) config.getValue()).load(Path.of("config", modId + "-" + config.getKey().name().toLowerCase() + ".toml"));
        // Only en_us is loaded; Minecraft loads the selected language over en_us.
        try (Reader lang = Files.newBufferedReader(root.resolve("assets/" + modId + "/lang/en_us.json"))) {
            Component.LANG.putAll(new Gson().fromJson(lang, Map.class));
        }
    }

    public static void run(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        switch (words[0]) {
            case "set" -> player.menu.slots.get(Integer.parseInt(words[1])).stack = stack(Arrays.copyOfRange(words, 2, words.length));
            case "q", "ctrl+q" -> {
                Screen.controlDown = words[0].equals("ctrl+q");
                if (screen == null) player.m_108700_(Screen.controlDown);
                else screen.m_7933_(81, 0, 0);
            }
            case "open" -> screen = new AbstractContainerScreen<>(player.menu);
            case "close" -> screen = null;
            case "hover" -> screen.hover(words.length > 1 ? player.menu.slots.get(Integer.parseInt(words[1])) : null);
            case "wait" -> Thread.sleep(Long.parseLong(words[1]));
            default -> System.out.println("unknown command: " + line);
        }
        // A Post render event follows every command, so subscribed overlays print after each step;
        // Forge posts it once per rendered frame.
        RenderGuiEvent event = new RenderGuiEvent.Post(new PoseStack());
        for (Method subscriber : SUBSCRIBERS) if (subscriber.getParameterTypes()[0].isInstance(event)) subscriber.invoke(null, event);
    }

    public static ItemStack stack(String... words) {
        boolean netherite = Arrays.asList(words).contains("netherite");
        Item item = Registry.f_122827_.get(words[0], () -> netherite ? new TieredItem(Tiers.NETHERITE) : new Item());
        ItemStack stack = new ItemStack(item, 1);
        for (String word : Arrays.copyOfRange(words, 1, words.length)) {
            switch (word) {
                case "enchanted" -> stack.enchanted = true;
                case "uncommon", "rare", "epic" -> stack.rarity = Rarity.valueOf(word.toUpperCase());
                case "netherite" -> { }
                default -> {
                    if (word.startsWith("named=")) stack.name = word.substring(6);
                    else stack.count = Integer.parseInt(word);
                }
            }
        }
        return stack;
    }
}
