/*
 * Names one uploaded email detail row to delete; validation requires a non-null id.
 */
package com.crm.rely.backend.core.entity.market.email.upload.detail;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class MarketUploadEmailDetailDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
