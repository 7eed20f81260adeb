/*
 * Links a customId to a stored path, with integer type and status codes.
 */
package com.crm.rely.backend.core.dto.custom.file;

import lombok.Data;

@Data
public class CustomFileDto {
    private Long id;
    private Long customId;
    private Integer type;
    private String path;
    private Integer status;
}
