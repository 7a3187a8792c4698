// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {

    /**
     * No colon throws; Minecraft assumes minecraft.
     */
    public static ResourceLocation parse(String text) {
        int colon = text.indexOf(':');
        return new ResourceLocation(text.substring(0, colon), text.substring(colon + 1));
    }

    @Override
    public String toString() {
        return getNamespace + ":" + getPath;
    }
}
