/*
 * An id and name pair for filling drop-down lists.
 */
package com.crm.rely.backend.core.dto.base;

import lombok.Data;


@Data
public class BaseDropDownDto {
    private Long id;
    private String name;
}
