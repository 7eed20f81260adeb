/*
 * Holds one blacklist entry: name, email, phone, idNumber and remark, all Strings.
 */
package com.crm.rely.backend.core.dto.system.blacklist;

import lombok.Data;


@Data
public class SysCustomBlacklistDto {
    private Long id;
    private String name;
    private String email;
    private String phone;
    private String idNumber;
    private String remark;
}
