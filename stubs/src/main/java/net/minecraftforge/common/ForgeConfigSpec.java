package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraftforge.fml.config.IConfigSpec;

// Stand-in for Forge's ForgeConfigSpec: a TOML file read and corrected with night-config.
public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void load(Path file) throws IOException {
        try (CommentedFileConfig config = CommentedFileConfig.of(file, TomlFormat.instance())) {
            if (Files.exists(file)) config.load();
            boolean corrected = false;
            for (ConfigValue value : values) {
                // Only a missing or non-list value is reset to the default and saved; elements
                // failing the validator are filtered from the value but kept in the file, whereas
                // Forge's correction removes them and saves.
                if (!(config.get(value.path) instanceof List<?>)) {
                    config.set(value.path, value.value);
                    config.setComment(value.path, value.comment);
                    corrected = true;
                }
                value.value = config.<List<?>>get(value.path).stream().filter(value.elementValidator).toList();
            }
            if (corrected) {
                Files.createDirectories(file.toAbsolutePath().getParent());
                config.save();
            }
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            ConfigValue<List<? extends T>> value = new ConfigValue<>();
            value.path = path;
            value.comment = comment;
            value.value = defaultValue;
            value.elementValidator = elementValidator;
            values.add(value);
            comment = null;
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> {
        private String path;
        private String comment;
        private Predicate<Object> elementValidator;
        private T value;

        public T get() { return value; }
    }
}
