// Plain stand-in for Minecraft's MerchantEntity (class_3988), with Merchant folded in: offers filled on first use,
// a customer, offers shown to a player, and a trade that pays the price from the player's inventory.
package net.minecraft;

public abstract class class_3988 extends class_1296 {
    private class_1916 offers;
    private class_1657 customer;

    protected class_3988(class_1299<? extends class_3988> type, class_1937 world) {
        super(type, world);
    }

    protected abstract void method_7237();

    protected abstract void method_18008(class_1914 offer);

    public class_1916 method_8264() {
        if (offers == null) {
            offers = new class_1916();
            method_7237();
        }
        return offers;
    }

    public void method_8259(class_1657 customer) {
        this.customer = customer;
    }

    public boolean method_18009() {
        return customer != null;
    }

    public boolean method_19270() {
        return true;
    }

    public void method_17449(class_1657 player, class_2561 name, int level) {
        player.showOffers(this, name);
    }

    /** Host side: the customer buys offer {@code index} when their inventory holds the price. */
    public boolean trade(class_1657 player, int index) {
        class_1914 offer = method_8264().get(index);
        class_9306 price = offer.method_57556();
        if (offer.method_8255() || !player.method_31548().remove(price.item(), price.count())) {
            method_5783(method_18012(false), 1.0f, method_6017());
            return false;
        }
        offer.method_8244();
        method_18008(offer);
        player.method_31548().method_7394(offer.method_8250());
        method_5783(method_18012(true), 1.0f, method_6017());
        return true;
    }

    protected class_3414 method_18012(boolean sold) {
        return null;
    }

    public class_3414 method_18010() {
        return null;
    }
}
