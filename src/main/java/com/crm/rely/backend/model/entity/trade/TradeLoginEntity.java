/*
 * A trading account named by its login number and platform; under bean validation both must be
 * present, and the platform must not be blank.
 */
package com.crm.rely.backend.model.entity.trade;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class TradeLoginEntity {
    @NotNull(message = "login_not_null")
    private Long login;
    @NotBlank(message = "platform_not_null")
    private String platform;
}
