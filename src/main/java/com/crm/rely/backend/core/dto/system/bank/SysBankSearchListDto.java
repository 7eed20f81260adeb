/*
 * The bank list fields plus an Integer valid, a subIndex and remark.
 */
package com.crm.rely.backend.core.dto.system.bank;

import lombok.Data;


@Data
public class SysBankSearchListDto {
    private Long id;
    private String name;
    private String code;
    private String icon;
    private Integer valid;
    private Integer subIndex;
    private String remark;
}
