/*
 * Pairs an AccountInfoDto with a CustomInfoDto so that both travel as one object.
 */
package com.crm.rely.backend.core.entity.account.info;

import com.crm.rely.backend.core.dto.custom.CustomInfoDto;
import com.crm.rely.backend.core.dto.ib.account.AccountInfoDto;

import lombok.Data;

@Data
public class AccountFullInfoDto {
    private AccountInfoDto account;
    private CustomInfoDto custom;
}
