/*
 * Detail request for app versions, which requires a non-blank platform.
 */
package com.crm.rely.backend.core.entity.ucard;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class CardAppVersionDetailEntity {
    @NotBlank(message = "platform_not_null")
    private String platform;
}
