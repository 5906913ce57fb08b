DELETE FROM item;
INSERT INTO item VALUES (3, 'reset');
