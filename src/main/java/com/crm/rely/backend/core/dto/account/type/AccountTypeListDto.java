/*
 * One account type in a list: id, name, status and sort position.
 */
package com.crm.rely.backend.core.dto.account.type;

import lombok.Data;

@Data
public class AccountTypeListDto {
    private Long id;
    private String name;
    private Integer status;
    private Integer sort;
}
