/*
 * An Mt5 account's balance, equity and credit, keyed by login.
 */
package com.crm.rely.backend.model.pojo.table;

import lombok.Data;

@Data
public class Mt5AccountsTable {
    private Long login;
    private Double balance;
    private Double equity;
    private Double credit;
}
