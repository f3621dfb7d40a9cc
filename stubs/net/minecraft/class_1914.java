// Plain stand-in for Minecraft's TradeOffer (class_1914): what the merchant asks for, what he gives, and its uses.
package net.minecraft;

public class class_1914 {
    private final class_9306 firstBuy;
    private final class_1799 sell;
    private final int maxUses;
    private int uses;

    /**
     * Experience and price multiplier are ignored here; Minecraft's TradeOffer stores and uses
     * them.
     */
    public class_1914(class_9306 firstBuy, class_1799 sell, int maxUses, int merchantExperience, float priceMultiplier) {
        this.firstBuy = firstBuy;
        this.sell = sell;
        this.maxUses = maxUses;
    }

    public class_9306 method_57556() {
        return firstBuy;
    }

    public class_1799 method_8250() {
        return sell.method_7972();
    }

    public boolean method_8255() {
        return uses >= maxUses;
    }

    public void method_8244() {
        uses++;
    }

    @Override
    public String toString() {
        return firstBuy.count() + " " + class_7923.field_41178.method_10221(firstBuy.item()) + " -> " + sell;
    }
}
