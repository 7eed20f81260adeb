/*
 * Names the uploaded email list to delete; a null id fails with id_not_null.
 */
package com.crm.rely.backend.core.entity.market.email.upload;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class MarketUploadEmailDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
