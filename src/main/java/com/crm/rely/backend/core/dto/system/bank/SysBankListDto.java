/*
 * Holds a bank's id, name, code and icon String.
 */
package com.crm.rely.backend.core.dto.system.bank;

import lombok.Data;


@Data
public class SysBankListDto {
    private Long id;
    private String name;
    private String code;
    private String icon;
}
