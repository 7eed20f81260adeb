/*
 * One row of an account type update. Its id is required, while name, status and sort may be null.
 */
package com.crm.rely.backend.core.entity.account.type;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class AccountTypeListUpdateEntity {
    @NotNull(message="id_not_null")
    private Long id;
    private String name;
    private Integer status;
    private Integer sort;
}
