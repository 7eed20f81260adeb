/*
 * One required customId, rejected with parameter_error when null.
 */
package com.crm.rely.backend.core.entity.custom.notice;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class CustomNoticeAllByCustomIdEntity {
    @NotNull(message = "parameter_error")
    private Long customId;
}
