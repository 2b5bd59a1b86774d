// Stand-in for Minecraft's ModelTemplate: the parent model a generated model extends.
package net.minecraft.client.data.models.model;

import net.minecraft.resources.Identifier;

public record ModelTemplate(Identifier parent) {
}
