/*
 * Holds a customId and an Integer type, neither validated.
 */
package com.crm.rely.backend.core.entity.custom.file;

import lombok.Data;

@Data
public class CustomFileAllEntity {
    private Long customId;
    private Integer type;
}
