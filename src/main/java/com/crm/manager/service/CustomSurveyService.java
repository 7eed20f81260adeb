/*
 * Declares a single lookup of the custom survey DTO by custom id.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.custom.survey.CustomSurveyDto;
import com.crm.rely.backend.exception.ServiceException;

public interface CustomSurveyService {

    CustomSurveyDto getByCustomId(Long customId) throws ServiceException;
}
