/*
 * Links a login and platform to a customId, name and integer status.
 */
package com.crm.rely.backend.core.dto.ib.account;

import lombok.Data;

@Data
public class AccountInfoDto {
    private Long id;
    private Long customId;
    private Long login;
    private String platform;
    private String name;
    private Integer status;
}
