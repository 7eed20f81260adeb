package com.crm.rely.backend.model.entity.thr;

import lombok.Data;

/**
 * An account's money after a change on its trading platform.
 */
@Data
public class AccountInfoEntity {
    private Long login;
    private String platform;
    private Double balance;
    private Double equity;
    private Double credit;

    public static AccountInfoEntity getInstance() {
        return new AccountInfoEntity();
    }
}
