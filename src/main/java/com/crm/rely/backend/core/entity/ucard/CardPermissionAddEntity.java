/*
 * Pairs a cId with one permission string; nothing limits the string's contents.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardPermissionAddEntity {
    private Long cId;
    private String permission;
}
