/*
 * Defines how banks are linked to a remittance channel code: a save for one code, lookup by one or
 * several codes, and removal by a list of codes.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.system.remittance.channel.bank.SysChannelBankDto;
import com.crm.rely.backend.core.entity.system.channel.bank.SysChannelBankSaveEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface SysChannelBankService {

    /**
     * Takes the channel code separately from the entries, so every entry in the list is saved
     * under that one code.
     */
    void save(String channelCode, List<SysChannelBankSaveEntity> sysChannelBankSaveEntities) throws ServiceException;

    List<SysChannelBankDto> getByChannelCode(String channelCode) throws ServiceException;

    List<SysChannelBankDto> getByChannelCodes(List<String> codes) throws ServiceException;

    void deleteByChannelCodes(List<String> codes) throws ServiceException;
}
