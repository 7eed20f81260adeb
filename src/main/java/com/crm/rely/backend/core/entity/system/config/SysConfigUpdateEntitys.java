/*
 * Batch config update: email and emailCode are given once for the whole batch, next to each
 * element's own email fields.
 */
package com.crm.rely.backend.core.entity.system.config;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

@Data
public class SysConfigUpdateEntitys {
    /**
     * Valid cascades validation into each element, so each one's required id and non-blank value
     * are checked; NotEmpty rejects a null or empty list.
     */
    @Valid
    @NotEmpty(message = "data_not_null")
    private List<SysConfigUpdateEntity> data;
    private String email;
    private String emailCode;
}
