/*
 * Requires customId and non-blank content. Both report parameter_error, so the message does not
 * tell which one failed. UserId and addTime are unconstrained.
 */
package com.crm.rely.backend.core.entity.custom.remark;

import lombok.Data;

import java.util.Date;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
public class CustomRemarkAddEntity {
    @NotNull(message = "parameter_error")
    private Long customId;
    @NotBlank(message = "parameter_error")
    private String content;
    private Long userId;
    private Date addTime;
}
