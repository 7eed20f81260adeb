/*
 * Declares one search over customers' communication preferences that returns a list of DTOs for a
 * search entity.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.custom.communication.preference.CustomCommunicationPreferenceDto;
import com.crm.rely.backend.core.entity.custom.communication.preference.CustomCommunicationPreferenceSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface CustomCommunicationPreferenceService {

    /**
     * Returns a plain list rather than a pager result, and declares ServiceException.
     */
    List<CustomCommunicationPreferenceDto> searchCustom(CustomCommunicationPreferenceSearchEntity searchEntity) throws ServiceException;

}
