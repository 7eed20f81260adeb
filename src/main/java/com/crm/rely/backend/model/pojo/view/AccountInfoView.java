package com.crm.rely.backend.model.pojo.view;

import lombok.Data;

@Data
public class AccountInfoView {
    private Long login;
    private String platform;
    private Double balance;
    private Double equity;
    private Double credit;
}
