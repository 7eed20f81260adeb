/*
 * An Mt4 user row: login, group, balance, equity and credit.
 */
package com.crm.rely.backend.model.pojo.table;

import lombok.Data;

@Data
public class Mt4UsersTable {
    private Long login;
    private String group;
    private Double balance;
    private Double equity;
    private Double credit;
}
