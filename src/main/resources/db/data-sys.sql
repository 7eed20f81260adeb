-- Upload limits the upload checks read (size in MB, extensions as a regex), and the mail settings /config/email/search shows.
INSERT IGNORE INTO sys_config (code, name, value, add_time) VALUES
('UPLOAD_SIZE_MAX', 'Largest upload (MB)', '5', NOW()),
('UPLOAD_REGEX', 'Upload file types', 'jpg|jpeg|png|gif|pdf|xlsx|xls', NOW()),
('UPLOAD_VIDEO_SIZE_MAX', 'Largest video upload (MB)', '50', NOW()),
('UPLOAD_VIDEO_REGEX', 'Video upload file types', 'mp4', NOW()),
('EMAIL_CONFIG_CONFIGURE', 'Mail settings', '{}', NOW());

-- The symbol types and price scales symbols are set up with.
INSERT IGNORE INTO sys_symbol_type (id, name) VALUES (1, 'Forex'), (2, 'Metals'), (3, 'Indices');
INSERT IGNORE INTO sys_symbol_scale (id, scale, name) VALUES (1, 2, '0.01'), (2, 3, '0.001'), (3, 5, '0.00001');
