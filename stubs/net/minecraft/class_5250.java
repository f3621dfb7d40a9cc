// Plain stand-in for Minecraft's MutableText (class_5250): literal content, formatting and appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class class_5250 implements class_2561 {
    private final String content;
    private final List<class_2561> siblings = new ArrayList<>();
    /** The formattings applied (host side). */
    public final Set<class_124> formatting = EnumSet.noneOf(class_124.class);

    class_5250(String content) {
        this.content = content;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        // Formattings only accumulate: a second colour stays beside the first and RESET clears
        // nothing, unlike Minecraft.
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 f : formattings) method_27692(f);
        return this;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(content);
        copy.siblings.addAll(siblings);
        copy.formatting.addAll(formatting);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(content);
        for (class_2561 sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
