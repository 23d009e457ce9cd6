/*
 * Defines a blocky entity model as a tree of textured boxes and draws it. createBodyLayer builds
 * the mesh as named parts, each posed relative to its parent, and returns it with a 64 by 64
 * texture size. Once that definition is baked into a root ModelPart, the constructor walks the
 * same names to keep handles to the main joints. The mesh root has two independent children: an
 * upper body carrying a neck, a head and two long multi-jointed arms, and a lower body carrying
 * four legs. No animation is applied, so renderToBuffer draws both roots in their built pose, and
 * each root draws its own children.
 */
package net.mcreator.wehateyou.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Generic over any Entity only to fit EntityModel's signature; nothing in the class reads the
 * entity.
 */
public class Modelhe<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("we_hate_you", "modelhe"), "main");
	/**
	 * Handles to the baked parts that have names of their own. The cube_rN sub-parts are not kept,
	 * but they still render through the parent that holds them. The fields are public final, so
	 * they are fixed after construction while the parts' poses stay mutable.
	 */
	public final ModelPart UpperTorso;
	public final ModelPart Head2;
	public final ModelPart Head;
	public final ModelPart RightArm;
	public final ModelPart ForeArm;
	public final ModelPart Hand1;
	public final ModelPart Finger4;
	public final ModelPart Finger3;
	public final ModelPart Finger2;
	public final ModelPart Finger;
	public final ModelPart Finger5;
	public final ModelPart Right_Arm2;
	public final ModelPart ForeArm4;
	public final ModelPart Hand4;
	public final ModelPart Finger16;
	public final ModelPart Finger17;
	public final ModelPart Finger18;
	public final ModelPart Finger19;
	public final ModelPart Finger20;
	public final ModelPart LowerTorso;
	public final ModelPart leg4;
	public final ModelPart group;
	public final ModelPart leg7;
	public final ModelPart group11;
	public final ModelPart leg2;
	public final ModelPart group9;
	public final ModelPart leg6;
	public final ModelPart group10;

	/**
	 * Expects the root baked from createBodyLayer. Each lookup goes through the parent chain
	 * exactly as the mesh nests it, for example UpperTorso to RightArm to ForeArm to Hand1 to
	 * Finger4. A renamed or re-parented part in createBodyLayer must be changed here too, with the
	 * same case and underscores.
	 */
	public Modelhe(ModelPart root) {
		this.UpperTorso = root.getChild("UpperTorso");
		this.Head2 = this.UpperTorso.getChild("Head2");
		this.Head = this.Head2.getChild("Head");
		this.RightArm = this.UpperTorso.getChild("RightArm");
		this.ForeArm = this.RightArm.getChild("ForeArm");
		this.Hand1 = this.ForeArm.getChild("Hand1");
		this.Finger4 = this.Hand1.getChild("Finger4");
		this.Finger3 = this.Hand1.getChild("Finger3");
		this.Finger2 = this.Hand1.getChild("Finger2");
		this.Finger = this.Hand1.getChild("Finger");
		this.Finger5 = this.Hand1.getChild("Finger5");
		this.Right_Arm2 = this.UpperTorso.getChild("Right_Arm2");
		this.ForeArm4 = this.Right_Arm2.getChild("ForeArm4");
		this.Hand4 = this.ForeArm4.getChild("Hand4");
		this.Finger16 = this.Hand4.getChild("Finger16");
		this.Finger17 = this.Hand4.getChild("Finger17");
		this.Finger18 = this.Hand4.getChild("Finger18");
		this.Finger19 = this.Hand4.getChild("Finger19");
		this.Finger20 = this.Hand4.getChild("Finger20");
		this.LowerTorso = root.getChild("LowerTorso");
		this.leg4 = this.LowerTorso.getChild("leg4");
		this.group = this.leg4.getChild("group");
		this.leg7 = this.LowerTorso.getChild("leg7");
		this.group11 = this.leg7.getChild("group11");
		this.leg2 = this.LowerTorso.getChild("leg2");
		this.group9 = this.leg2.getChild("group9");
		this.leg6 = this.LowerTorso.getChild("leg6");
		this.group10 = this.leg6.getChild("group10");
	}

	/**
	 * Builds the whole mesh in parent-before-child order, since each addOrReplaceChild needs the
	 * parent's PartDefinition. Offsets are in model units relative to the parent pivot, and
	 * rotations are in radians about X, Y and Z. Reusing a name under the same parent would
	 * replace the earlier part.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Five boxes stacked along Y narrow as they go down. The top box spans y -48.5 to -38.5
		// and is 28.05 wide. Further down, the widths fall through 21.45, 13.85 and 8.85 to a
		// 5.45-wide column from -19 to 3. The pivot sits at y -33 in root space.
		PartDefinition UpperTorso = partdefinition.addOrReplaceChild("UpperTorso", CubeListBuilder.create().texOffs(0, 18)
				.addBox(-13.3F, -48.5F, -8.55F, 28.05F, 10.0F, 18.1F, new CubeDeformation(0.0F))
				.texOffs(0, 4).addBox(-2.25F, -19.0F, -1.5F, 5.45F, 22.0F, 4.0F, new CubeDeformation(0.0F))
				.texOffs(0, 7).addBox(-4.0F, -27.0F, -3.0F, 8.85F, 13.0F, 7.0F, new CubeDeformation(0.0F))
				.texOffs(0, 9).addBox(-6.5F, -37.5F, -3.75F, 13.85F, 17.0F, 8.5F, new CubeDeformation(0.0F))
				.texOffs(0, 16).addBox(-10.3F, -42.5F, -7.55F, 21.45F, 12.0F, 16.1F, new CubeDeformation(0.0F)),
				PartPose.offset(-0.75F, -33.0F, -0.5F));

		// This offset cancels UpperTorso's own x and z offsets (0.75 against -0.75, 0.5 against
		// -0.5). That puts the neck pivot at root (0, -82, 0), which is -33 plus -49.
		PartDefinition Head2 = UpperTorso.addOrReplaceChild("Head2", CubeListBuilder.create().texOffs(0, 4)
				.addBox(-3.0F, -16.0F, -2.0F, 5.45F, 22.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.75F, -49.0F, 0.5F));

		// Sits 12 units further along -Y from the neck pivot, at root y -94. The four cube_r
		// children hang off this part, so turning Head moves them with it.
		PartDefinition Head = Head2.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(22, 0)
				.addBox(-10.75F, -24.0F, -6.5F, 21.2F, 21.0F, 13.75F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -12.0F, 0.0F));

		// cube_r1 to cube_r4 form two pairs, with rolls of -0.4363 and +0.4363 rad (about 25
		// degrees each way). The +12 x offset on the positive-roll cube of each pair offsets the
		// second box of the pair sideways. The pairs sit at y -30/-24 and -9/-3.
		Head.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 14)
				.addBox(-12.25F, 0.75F, -6.25F, 11.7F, 6.25F, 13.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -30.0F, 0.0F, 0.0F, 0.0F, -0.4363F));

		Head.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 14)
				.addBox(-13.25F, 0.75F, -6.25F, 11.7F, 6.25F, 13.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(12.0F, -24.0F, 0.0F, 0.0F, 0.0F, 0.4363F));

		Head.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(0, 14)
				.addBox(-12.25F, 0.75F, -6.25F, 10.7F, 6.25F, 13.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -9.0F, 0.0F, 0.0F, 0.0F, -0.4363F));

		Head.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(0, 14)
				.addBox(-12.25F, 0.75F, -6.25F, 10.7F, 6.25F, 13.5F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(12.0F, -3.0F, 0.0F, 0.0F, 0.0F, 0.4363F));

		// The arm box runs from x -53.3 to 2.75, so it extends along -X from its pivot. In root
		// space the pivot is at x -14.75, from -0.75 plus -14. ForeArm then adds -53 and Hand1
		// adds -45, putting the hand pivot at x -112.75.
		PartDefinition RightArm = UpperTorso.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(4, 14)
				.addBox(-53.3F, -3.25F, -4.55F, 56.05F, 6.0F, 8.85F, new CubeDeformation(0.0F)),
				PartPose.offset(-14.0F, -43.0F, 1.0F));

		PartDefinition ForeArm = RightArm.addOrReplaceChild("ForeArm", CubeListBuilder.create().texOffs(5, 13)
				.addBox(-45.3F, -2.5F, -3.8F, 47.05F, 4.25F, 7.35F, new CubeDeformation(0.0F)),
				PartPose.offset(-53.0F, 0.0F, 0.0F));

		// Four overlapping boxes step outward along -X and grow in Z depth (10.1, 13.6, 17.35,
		// 16.1). The outermost face reaches x -15.3, just past where the fingers attach at -15.
		PartDefinition Hand1 = ForeArm.addOrReplaceChild("Hand1", CubeListBuilder.create().texOffs(4, 14)
				.addBox(-10.55F, -3.5F, -5.3F, 10.3F, 6.25F, 10.1F, new CubeDeformation(0.0F))
				.texOffs(2, 16).addBox(-12.55F, -3.5F, -6.8F, 7.3F, 6.25F, 13.6F, new CubeDeformation(0.0F))
				.texOffs(0, 18).addBox(-14.3F, -3.5F, -8.55F, 5.3F, 6.25F, 17.35F, new CubeDeformation(0.0F))
				.texOffs(1, 18).addBox(-15.3F, -2.75F, -7.8F, 6.3F, 4.5F, 16.1F, new CubeDeformation(0.0F)),
				PartPose.offset(-45.0F, 0.0F, 0.0F));

		// Finger4, Finger3, Finger2 and Finger are spaced 4 units apart in Z (5.75, 1.75, -2.25,
		// -6.25). Small yaws of ±0.1309 rad (7.5 degrees) and -0.0873 rad fan the outer ones. Each
		// finger is a 35.3-long box reaching to x -29.3.
		PartDefinition Finger4 = Hand1.addOrReplaceChild("Finger4", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-29.3F, -1.5F, -0.8F, 35.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-15.0F, 0.0F, 5.75F, 0.0F, 0.1309F, 0.0F));

		// The same sub-part recurs on every finger, cube_r5 to cube_r14. The large negative box
		// coordinates are balanced by the (64, -42, -5) offset after a -0.5236 rad roll. For
		// example, corner (-101, -11.5) rotates to about (-93.2, 40.5) and shifts to (-29.2,
		// -1.5), meeting the finger box's far end. The other end lands near (-52.9, 12.2), so the
		// segment bends away from the straight part.
		Finger4.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-128.3F, -11.5F, 4.2F, 27.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(64.0F, -42.0F, -5.0F, 0.0F, 0.0F, -0.5236F));

		PartDefinition Finger3 = Hand1.addOrReplaceChild("Finger3", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-29.3F, -1.5F, -0.8F, 35.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offset(-15.0F, 0.0F, 1.75F));

		Finger3.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-128.3F, -11.5F, 4.2F, 27.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(64.0F, -42.0F, -5.0F, 0.0F, 0.0F, -0.5236F));

		PartDefinition Finger2 = Hand1.addOrReplaceChild("Finger2", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-29.3F, -1.5F, -0.8F, 35.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-15.0F, 0.0F, -2.25F, 0.0F, -0.0873F, 0.0F));

		Finger2.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-128.3F, -11.5F, 4.2F, 27.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(64.0F, -42.0F, -5.0F, 0.0F, 0.0F, -0.5236F));

		PartDefinition Finger = Hand1.addOrReplaceChild("Finger", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-29.3F, -1.5F, -0.8F, 35.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-15.0F, 0.0F, -6.25F, 0.0F, -0.1309F, 0.0F));

		Finger.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-128.3F, -11.5F, 4.2F, 27.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(64.0F, -42.0F, -5.0F, 0.0F, 0.0F, -0.5236F));

		// The fifth finger sits 2 units closer to the palm at x -13, beyond the four-finger row at
		// z -8.25. It is yawed -0.3927 rad (22.5 degrees).
		PartDefinition Finger5 = Hand1.addOrReplaceChild("Finger5", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-29.3F, -1.5F, -0.8F, 35.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-13.0F, 0.0F, -8.25F, 0.0F, -0.3927F, 0.0F));

		Finger5.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-128.3F, -11.5F, 4.2F, 27.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(64.0F, -42.0F, -5.0F, 0.0F, 0.0F, -0.5236F));

		// Same arm box as RightArm, but yawed by 3.1416 rad, a half turn. Local -X and -Z
		// therefore point the opposite way, and the arm extends toward +X from a pivot at x 13.5
		// on the other side of the torso. Everything below this part inherits the turn.
		PartDefinition Right_Arm2 = UpperTorso.addOrReplaceChild("Right_Arm2", CubeListBuilder.create().texOffs(4, 14)
				.addBox(-53.3F, -3.25F, -4.55F, 56.05F, 6.0F, 8.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(13.5F, -43.0F, 0.75F, 0.0F, 3.1416F, 0.0F));

		// ForeArm4, Hand4 and the first four fingers copy the RightArm chain's offsets and boxes
		// exactly. The half turn above is what places them on the other side.
		PartDefinition ForeArm4 = Right_Arm2.addOrReplaceChild("ForeArm4", CubeListBuilder.create().texOffs(5, 13)
				.addBox(-45.3F, -2.5F, -3.8F, 47.05F, 4.25F, 7.35F, new CubeDeformation(0.0F)),
				PartPose.offset(-53.0F, 0.0F, 0.0F));

		PartDefinition Hand4 = ForeArm4.addOrReplaceChild("Hand4", CubeListBuilder.create().texOffs(4, 14)
				.addBox(-10.55F, -3.5F, -5.3F, 10.3F, 6.25F, 10.1F, new CubeDeformation(0.0F))
				.texOffs(2, 16).addBox(-12.55F, -3.5F, -6.8F, 7.3F, 6.25F, 13.6F, new CubeDeformation(0.0F))
				.texOffs(0, 18).addBox(-14.3F, -3.5F, -8.55F, 5.3F, 6.25F, 17.35F, new CubeDeformation(0.0F))
				.texOffs(1, 18).addBox(-15.3F, -2.75F, -7.8F, 6.3F, 4.5F, 16.1F, new CubeDeformation(0.0F)),
				PartPose.offset(-45.0F, 0.0F, 0.0F));

		PartDefinition Finger16 = Hand4.addOrReplaceChild("Finger16", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-29.3F, -1.5F, -0.8F, 35.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-15.0F, 0.0F, 5.75F, 0.0F, 0.1309F, 0.0F));

		Finger16.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-128.3F, -11.5F, 4.2F, 27.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(64.0F, -42.0F, -5.0F, 0.0F, 0.0F, -0.5236F));

		PartDefinition Finger17 = Hand4.addOrReplaceChild("Finger17", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-29.3F, -1.5F, -0.8F, 35.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offset(-15.0F, 0.0F, 1.75F));

		Finger17.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-128.3F, -11.5F, 4.2F, 27.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(64.0F, -42.0F, -5.0F, 0.0F, 0.0F, -0.5236F));

		PartDefinition Finger18 = Hand4.addOrReplaceChild("Finger18", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-29.3F, -1.5F, -0.8F, 35.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-15.0F, 0.0F, -2.25F, 0.0F, -0.0873F, 0.0F));

		Finger18.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-128.3F, -11.5F, 4.2F, 27.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(64.0F, -42.0F, -5.0F, 0.0F, 0.0F, -0.5236F));

		PartDefinition Finger19 = Hand4.addOrReplaceChild("Finger19", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-29.3F, -1.5F, -0.8F, 35.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-15.0F, 0.0F, -6.25F, 0.0F, -0.1309F, 0.0F));

		Finger19.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-128.3F, -11.5F, 4.2F, 27.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(64.0F, -42.0F, -5.0F, 0.0F, 0.0F, -0.5236F));

		// Unlike Finger5, this part sits at local z +8.75 with a yaw of 0.5236 rad. Under
		// Right_Arm2's half turn, local +Z maps to the opposite world side, so this fifth finger
		// lands on the same world side as Finger5 does on the other hand.
		PartDefinition Finger20 = Hand4.addOrReplaceChild("Finger20", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-29.3F, -1.5F, -0.8F, 35.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-13.0F, 0.0F, 8.75F, 0.0F, 0.5236F, 0.0F));

		Finger20.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(3, 16)
				.addBox(-128.3F, -11.5F, 4.2F, 27.3F, 2.25F, 1.85F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(64.0F, -42.0F, -5.0F, 0.0F, 0.0F, -0.5236F));

		// A separate child of the mesh root, not of UpperTorso. Moving or rotating UpperTorso
		// leaves this part and its legs where they are. Its pivot at y -32 sits one unit below
		// UpperTorso's.
		PartDefinition LowerTorso = partdefinition.addOrReplaceChild("LowerTorso", CubeListBuilder.create().texOffs(0, 8)
				.addBox(-3.35F, -1.0F, -4.55F, 6.2F, 5.2F, 6.75F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -32.0F, 0.0F));

		// An empty cube list makes this a pure pivot that only carries a yaw. The four legs share
		// identical child geometry and differ only in this pose: yaws of -1.6144, 1.6144, -0.0436
		// and -3.098 rad, and x offsets of -2.5, 0.5, -0.5 and 2.5.
		PartDefinition leg4 = LowerTorso.addOrReplaceChild("leg4", CubeListBuilder.create(), PartPose.offsetAndRotation(-2.5F, 1.0F, 0.0F, 0.0F, -1.6144F, 0.0F));

		leg4.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(1, 3)
				.addBox(-2.35F, -2.0F, -1.55F, 4.2F, 39.0F, 2.75F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 1.0F, -2.0F, -1.9729F, 0.8427F, -0.0542F));

		// Another box-less pivot at the same (-26, -12, -24) offset in all four legs. Because it
		// is a child of the leg, it turns with that leg's yaw.
		PartDefinition group = leg4.addOrReplaceChild("group", CubeListBuilder.create(), PartPose.offset(-26.0F, -12.0F, -24.0F));

		group.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(1, 58)
				.addBox(-2.104F, -2.7649F, 0.512F, 4.2F, 4.0F, 55.75F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.0F, 9.0F, -4.0F, -1.6238F, 0.8427F, -0.0542F));

		// mirror() flips this box's texture horizontally. The trailing mirror(false) switches the
		// builder back off, so a box added after it on the same builder would not inherit the
		// flip.
		group.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(13, 13).mirror()
				.addBox(-2.032F, -2.3345F, -1.9127F, 4.2F, 4.0F, 12.75F, new CubeDeformation(0.0F)).mirror(false),
				PartPose.offsetAndRotation(-1.0F, 0.0F, -1.0F, -1.9729F, 0.8427F, -0.0542F));

		PartDefinition leg7 = LowerTorso.addOrReplaceChild("leg7", CubeListBuilder.create(), PartPose.offsetAndRotation(0.5F, 1.0F, 0.0F, 0.0F, 1.6144F, 0.0F));

		leg7.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(1, 3)
				.addBox(-2.35F, -2.0F, -1.55F, 4.2F, 39.0F, 2.75F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 1.0F, -2.0F, -1.9729F, 0.8427F, -0.0542F));

		PartDefinition group11 = leg7.addOrReplaceChild("group11", CubeListBuilder.create(), PartPose.offset(-26.0F, -12.0F, -24.0F));

		group11.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(1, 58)
				.addBox(-2.104F, -2.7649F, 0.512F, 4.2F, 4.0F, 55.75F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.0F, 9.0F, -4.0F, -1.6238F, 0.8427F, -0.0542F));

		group11.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(13, 13).mirror()
				.addBox(-2.032F, -2.3345F, -1.9127F, 4.2F, 4.0F, 12.75F, new CubeDeformation(0.0F)).mirror(false),
				PartPose.offsetAndRotation(-1.0F, 0.0F, -1.0F, -1.9729F, 0.8427F, -0.0542F));

		PartDefinition leg2 = LowerTorso.addOrReplaceChild("leg2", CubeListBuilder.create(), PartPose.offsetAndRotation(-0.5F, 1.0F, 0.0F, 0.0F, -0.0436F, 0.0F));

		leg2.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(1, 3)
				.addBox(-2.35F, -2.0F, -1.55F, 4.2F, 39.0F, 2.75F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 1.0F, -2.0F, -1.9729F, 0.8427F, -0.0542F));

		PartDefinition group9 = leg2.addOrReplaceChild("group9", CubeListBuilder.create(), PartPose.offset(-26.0F, -12.0F, -24.0F));

		group9.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(1, 58)
				.addBox(-2.104F, -2.7649F, 0.512F, 4.2F, 4.0F, 55.75F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.0F, 9.0F, -4.0F, -1.6238F, 0.8427F, -0.0542F));

		group9.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(13, 13).mirror()
				.addBox(-2.032F, -2.3345F, -1.9127F, 4.2F, 4.0F, 12.75F, new CubeDeformation(0.0F)).mirror(false),
				PartPose.offsetAndRotation(-1.0F, 0.0F, -1.0F, -1.9729F, 0.8427F, -0.0542F));

		// A yaw of -3.098 rad is close to a half turn, so this leg's identical geometry points
		// roughly opposite to leg2's.
		PartDefinition leg6 = LowerTorso.addOrReplaceChild("leg6", CubeListBuilder.create(), PartPose.offsetAndRotation(2.5F, 1.0F, 0.0F, 0.0F, -3.098F, 0.0F));

		leg6.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(1, 3)
				.addBox(-2.35F, -2.0F, -1.55F, 4.2F, 39.0F, 2.75F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 1.0F, -2.0F, -1.9729F, 0.8427F, -0.0542F));

		PartDefinition group10 = leg6.addOrReplaceChild("group10", CubeListBuilder.create(), PartPose.offset(-26.0F, -12.0F, -24.0F));

		group10.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(1, 58)
				.addBox(-2.104F, -2.7649F, 0.512F, 4.2F, 4.0F, 55.75F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.0F, 9.0F, -4.0F, -1.6238F, 0.8427F, -0.0542F));

		group10.addOrReplaceChild("cube_r26", CubeListBuilder.create().texOffs(13, 13).mirror()
				.addBox(-2.032F, -2.3345F, -1.9127F, 4.2F, 4.0F, 12.75F, new CubeDeformation(0.0F)).mirror(false),
				PartPose.offsetAndRotation(-1.0F, 0.0F, -1.0F, -1.9729F, 0.8427F, -0.0542F));

		// 64 by 64 is the texture size against which every texOffs pair above is read. The
		// returned definition is static data and holds no ModelPart instances.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * The empty body leaves every part at the pose set in createBodyLayer, so limb swing, age and
	 * head angles have no visible effect.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Rendering the two roots is enough to draw everything, since each ModelPart renders its
		// children with its own pose applied first. The order of the two calls matters only if
		// both write to the same buffer state.
		UpperTorso.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		LowerTorso.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
