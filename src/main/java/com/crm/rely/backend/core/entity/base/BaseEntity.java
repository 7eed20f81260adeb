/*
 * Request carrying only an id, which validation requires.
 */
package com.crm.rely.backend.core.entity.base;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class BaseEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
