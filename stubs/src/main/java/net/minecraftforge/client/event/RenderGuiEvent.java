package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

// Stand-in for Forge's RenderGuiEvent.
public abstract class RenderGuiEvent {
    private final PoseStack poseStack;

    protected RenderGuiEvent(PoseStack poseStack) { this.poseStack = poseStack; }

    public PoseStack getPoseStack() { return poseStack; }

    public static class Post extends RenderGuiEvent {
        public Post(PoseStack poseStack) { super(poseStack); }
    }
}
