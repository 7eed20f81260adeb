/*
 * Required id of the email record to send again.
 */
package com.crm.rely.backend.core.entity.system.email;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SupplementSendEmailEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
