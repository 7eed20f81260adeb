/*
 * Joins a salesId and name with a cId's email, names and phone, Float deposit, withdraw and reward
 * amounts, and an Integer customNum.
 */
package com.crm.rely.backend.core.dto.sales;

import lombok.Data;

@Data
public class SalesRewardDto {
    private Long salesId;
    private String salesName;
    private Long cId;
    private String email;
    private String firstName;
    private String lastName;
    private String nameEn;
    private String phone;
    private Float depositAmount;
    private Float withdrawAmount;
    private Integer customNum;
    private Float rewardAmount;
}
