/*
 * Keeps the set of bank rows linked to a channel code in line with a submitted list, and reads or
 * removes those rows by one or several channel codes. Save runs as one transaction rolled back on
 * any exception. Submitted entries whose id matches a stored row of the channel update that row,
 * stored rows with no matching entry are deleted, and the remaining entries are inserted as new
 * rows. A null or empty list removes every row of the channel. Reads return DTOs copied by
 * property name, or null when nothing is found.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.SysChannelBankRepository;
import com.crm.manager.service.SysChannelBankService;
import com.crm.rely.backend.core.dto.system.remittance.channel.bank.SysChannelBankDto;
import com.crm.rely.backend.core.entity.system.channel.bank.SysChannelBankSaveEntity;
import com.crm.rely.backend.core.pojo.table.SysChannelBankTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysChannelBankServiceImpl implements SysChannelBankService {

    @Autowired
    private SysChannelBankRepository sysChannelBankRepository;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void save(String channelCode, List<SysChannelBankSaveEntity> entities) throws ServiceException {
        // Only a non-empty list takes the matching path. Otherwise control drops to the removal of
        // all the channel's rows at the end.
        if(entities != null && entities.size() > 0){
            List<SysChannelBankTable> sysBankSaveTables = new ArrayList<>(entities.size());
            List<SysChannelBankTable> sysBankDeleteTables;
            List<SysChannelBankTable> sysChannelBankTables = sysChannelBankRepository.findAllByChannelCode(channelCode);
            if(sysChannelBankTables == null || sysChannelBankTables.size() <= 0){
                sysBankDeleteTables = null;
            }else{
                // existing rows matched by id are updated and their entity removed; unmatched rows are deleted
                sysBankDeleteTables = new ArrayList<>(sysChannelBankTables.size());
                for (SysChannelBankTable sysChannelBankTable : sysChannelBankTables){
                    boolean isDelete = true;
                    // Example: stored ids are 1 and 2, and submitted ids are 2 and null. Row 1
                    // matches nothing and is queued for deletion. Row 2 matches index 0, is
                    // updated, and that entry is removed. The null-id entry stays and becomes an
                    // insert below.
                    for(int i = 0, size = entities.size(); i < size; i++){
                        // Entries without an id never match, so they always end up as new rows.
                        if(entities.get(i).getId() == null || !sysChannelBankTable.getId().equals(entities.get(i).getId())){
                            continue;
                        }

                        BeanUtils.copyProperties(entities.get(i), sysChannelBankTable);
                        // Request audit values go into the modify fields only for updated rows.
                        // Inserted rows get them in the add fields instead.
                        sysChannelBankTable.setModifyIp(entities.get(i).getIp());
                        sysChannelBankTable.setModifyTime(entities.get(i).getTime());
                        sysChannelBankTable.setModifyUser(entities.get(i).getUser());
                        sysBankSaveTables.add(sysChannelBankTable);
                        isDelete = false;
                        // Removes the matched entry from the caller's own list, which leaves only
                        // the unmatched entries for the insert loop. The break stops the scan
                        // right after the removal, before the shifted indexes are read.
                        entities.remove(i);
                        break;
                    }

                    if(isDelete){
                        sysBankDeleteTables.add(sysChannelBankTable);
                    }
                }
            }

            for (SysChannelBankSaveEntity sysChannelBankSaveEntity : entities){
                // Clearing the id makes each leftover entry a new row, even if it carried an id
                // that belonged to no row of this channel.
                sysChannelBankSaveEntity.setId(null);
                SysChannelBankTable sysChannelBankTable = new SysChannelBankTable();
                BeanUtils.copyProperties(sysChannelBankSaveEntity, sysChannelBankTable);
                sysChannelBankTable.setAddIp(sysChannelBankSaveEntity.getIp());
                sysChannelBankTable.setAddTime(sysChannelBankSaveEntity.getTime());
                sysChannelBankTable.setAddUser(sysChannelBankSaveEntity.getUser());
                sysBankSaveTables.add(sysChannelBankTable);
            }

            if(sysBankSaveTables != null && sysBankSaveTables.size() > 0){
                // Saves are issued before deletes, and both happen within the same transaction.
                sysChannelBankRepository.save(sysBankSaveTables);
            }

            if(sysBankDeleteTables != null && sysBankDeleteTables.size() > 0){
                sysChannelBankRepository.delete(sysBankDeleteTables);
            }
            return;
        }

        List<SysChannelBankTable> sysChannelBankTables = sysChannelBankRepository.findAllByChannelCode(channelCode);
        if(sysChannelBankTables != null && sysChannelBankTables.size() > 0){
            sysChannelBankRepository.delete(sysChannelBankTables);
        }
    }

    @Override
    public List<SysChannelBankDto> getByChannelCode(String channelCode) throws ServiceException {
        List<SysChannelBankTable> sysChannelBankTables = sysChannelBankRepository.getAllByChannelCode(channelCode);
        return transform(sysChannelBankTables);
    }

    @Override
    public List<SysChannelBankDto> getByChannelCodes(List<String> channelCodes) throws ServiceException {
        List<SysChannelBankTable> sysChannelBankTables = sysChannelBankRepository.getAllByChannelCodeIn(channelCodes);
        return transform(sysChannelBankTables);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void deleteByChannelCodes(List<String> channelCodes) throws ServiceException {
        List<SysChannelBankTable> sysChannelBankTables = sysChannelBankRepository.findAllByChannelCodeIn(channelCodes);
        if (sysChannelBankTables != null && sysChannelBankTables.size() > 0){
            sysChannelBankRepository.delete(sysChannelBankTables);
        }
    }

    /**
     * Null or empty input yields null rather than an empty list, so callers of both lookup methods
     * must handle null.
     */
    private List<SysChannelBankDto> transform(List<SysChannelBankTable> sysChannelBankTables){
        if(sysChannelBankTables == null || sysChannelBankTables.size() <= 0){
            return null;
        }

        List<SysChannelBankDto> sysChannelBankDtos = new ArrayList<>(sysChannelBankTables.size());

        sysChannelBankTables.forEach((value) -> sysChannelBankDtos.add(transform(value)));
        return sysChannelBankDtos;
    }

    private SysChannelBankDto transform(SysChannelBankTable sysChannelBankTable){
        SysChannelBankDto sysChannelBankDto = new SysChannelBankDto();
        BeanUtils.copyProperties(sysChannelBankTable, sysChannelBankDto);
        return sysChannelBankDto;
    }
}
